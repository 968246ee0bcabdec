/*
 * Mutable bean for a message between two users: sender id, receiver id, title and content, each
 * exposed to Gson. It travels wrapped in SingluarItem when sent and comes back in pages when a box
 * is read.
 */
package com.tx.open.restful.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Message implements Serializable {
	@Expose
	private String senderId;
	@Expose
	private String receiverId;
	@Expose
	private String title;
	@Expose
	private String content;

	public Message() {
	}

	public String getSenderId() {
		return senderId;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}

	public String getReceiverId() {
		return receiverId;
	}

	public void setReceiverId(String receiverId) {
		this.receiverId = receiverId;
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

	/**
	 * Tab-separated field dump; with only content "hi" set it reads
	 * "Message\tsenderId->null\treceiverId->null\ttitle->null\tcontent->hi".
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("Message");
		sb.append("\tsenderId->").append(senderId);
		sb.append("\treceiverId->").append(receiverId);
		sb.append("\ttitle->").append(title);
		sb.append("\tcontent->").append(content);
		return sb.toString();
	}
}
