/*
 * Plain data holder pairing a user id with a numeric reserve amount, with both fields marked
 * @Expose for Gson serialization.
 */
package com.tx.open.restful.bean;

import com.google.gson.annotations.Expose;

public class OpenWaYuan {
	@Expose
	//用户ID
	private String uId;
	@Expose
	//蛙元储备
	private double reserve;
	
	public OpenWaYuan(){}
	
	public OpenWaYuan(String uId,double reserve){
		this.uId = uId;
		this.reserve = reserve;
	}

	public String getUId() {
		return uId;
	}

	public void setUId(String uId) {
		this.uId = uId;
	}

	public double getReserve() {
		return reserve;
	}

	public void setReserve(double reserve) {
		this.reserve = reserve;
	}

}
