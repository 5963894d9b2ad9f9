/*
 * Mutable holder that pairs two integers and a string with a picture flag, all set and read
 * through plain accessors with no checks.
 */
package com.syravel.welifeshop.beans;

public class Dialbeans {

	private int num;

	private int rec_pic;

	private String str;
	/**
	 * The flag starts false and stays false until setPic is called.
	 */
	private boolean isPic=false;

	public boolean isPic() {
		return isPic;
	}

	public void setPic(boolean isPic) {
		this.isPic = isPic;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getRec_pic() {
		return rec_pic;
	}

	public void setRec_pic(int rec_pic) {
		this.rec_pic = rec_pic;
	}

	public String getStr() {
		return str;
	}

	public void setStr(String str) {
		this.str = str;
	}

}
