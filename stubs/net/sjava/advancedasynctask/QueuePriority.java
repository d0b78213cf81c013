// Stand-in for AdvancedAsyncTask (net.sjava, not served by any registry): the order in which
// queued tasks leave the shared executor's queue (higher first).
package net.sjava.advancedasynctask;

public enum QueuePriority {
    LOW, MEDIUM, HIGH
}
