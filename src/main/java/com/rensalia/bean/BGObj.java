package com.rensalia.bean;

// One background of the chooser: its asset name and whether it is the chosen one.
public class BGObj {
	private String name;
	private boolean selected;

	public BGObj(String name, boolean selected) {
		this.name = name;
		this.selected = selected;
	}

	public String getName() {
		return name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
