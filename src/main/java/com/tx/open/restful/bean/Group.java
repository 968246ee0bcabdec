/*
 * Mutable bean pairing a group id with its display name, both exposed to Gson; the groups call
 * returns pages of these.
 */
package com.tx.open.restful.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Group implements Serializable {
	@Expose
	private String groupId;
	@Expose
	private String groupName;

	public Group() {
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * Gives for example "Group\tgroupId->1\tgroupName->null" when only the id is set, since
	 * StringBuffer.append prints a null field as "null".
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("Group");
		sb.append("\tgroupId->").append(groupId);
		sb.append("\tgroupName->").append(groupName);
		return sb.toString();
	}
}
