/*
 * Mutable bean for one activity post: activity, app and user ids plus title, content and a link
 * URL. Every field carries @Expose, so a Gson built to skip unexposed fields still reads and
 * writes all six. Callers send it wrapped in SingluarItem.
 */
package com.tx.open.restful.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Activity implements Serializable {
	@Expose
	private String activityId;
	@Expose
	private String appId;
	@Expose
	private String userId;
	@Expose
	private String title;
	@Expose
	private String content;
	@Expose
	private String url;

	public Activity() {
	}

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
