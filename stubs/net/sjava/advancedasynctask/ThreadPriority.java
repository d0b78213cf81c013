// Stand-in for AdvancedAsyncTask (net.sjava, not served by any registry): the java.lang.Thread
// priority a task's doInBackground runs at.
package net.sjava.advancedasynctask;

public enum ThreadPriority {
    LOW(Thread.MIN_PRIORITY), MEDIUM(Thread.NORM_PRIORITY), HIGH(Thread.MAX_PRIORITY);

    final int javaPriority;

    ThreadPriority(int javaPriority) {
        this.javaPriority = javaPriority;
    }
}
