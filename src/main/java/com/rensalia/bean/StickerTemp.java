/*
 * A serializable bean of plain getters and setters; the no-argument constructor leaves the name
 * null, and every other field starts white, fully opaque, with random colour off and a count of
 * zero.
 */
package com.rensalia.bean;

import java.io.Serializable;

// One sticker's settings as saved in data.obj and read back when the wallpaper starts.
public class StickerTemp implements Serializable {
	/**
	 * Held at 1 so that saved files stay readable after compatible field changes; changing it
	 * makes older saves fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	String name;
	int TYPE_ANIMATION = 6;
	/**
	 * The colour channels default to 255 each, which gives white.
	 */
	int R = 255;
	int G = 255;
	int B = 255;
	float alpha = 1.0f;
	boolean randomColor = false;
	int num = 0;

	public StickerTemp() {
	}

	public StickerTemp(String pName, int pTypeAnimation) {
		name = pName;
		TYPE_ANIMATION = pTypeAnimation;
	}

	public String getName() {
		return name;
	}

	public void setName(String pName) {
		name = pName;
	}

	public int getTYPE_ANIMATION() {
		return TYPE_ANIMATION;
	}

	public void setTYPE_ANIMATION(int pTypeAnimation) {
		TYPE_ANIMATION = pTypeAnimation;
	}

	public int getR() {
		return R;
	}

	public void setR(int r) {
		R = r;
	}

	public int getG() {
		return G;
	}

	public void setG(int g) {
		G = g;
	}

	public int getB() {
		return B;
	}

	public void setB(int b) {
		B = b;
	}

	public float getAlpha() {
		return alpha;
	}

	public void setAlpha(float pAlpha) {
		alpha = pAlpha;
	}

	public boolean isRandomColor() {
		return randomColor;
	}

	public void setRandomColor(boolean pRandomColor) {
		randomColor = pRandomColor;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int pNum) {
		num = pNum;
	}
}
