/*
 * Serializable bean holding a user id and name; both fields carry @Expose so the shared Gson in
 * JSONUtils reads and writes them.
 */
package com.tx.open.restful.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Person implements Serializable {
	@Expose
	private String userId;
	@Expose
	private String userName;

	public Person() {
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Builds one tab-separated line, e.g. "Person\tuserId->u1\tuserName->Ann"; null fields print
	 * as "null".
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("Person");
		sb.append("\tuserId->").append(userId);
		sb.append("\tuserName->").append(userName);
		return sb.toString();
	}
}
