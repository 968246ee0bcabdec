/*
 * Generic page-of-results wrapper: paging counters, three boolean flags and the list of entries of
 * type T, all marked @Expose for Gson. With Gson's default naming the JSON keys follow the field
 * names, such as isFiltered, not the bean accessor names. It implements Serializable, so Java
 * serialization of an instance also needs every element of entry to be Serializable.
 */
package com.tx.open.restful.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 复数Item
 * 
 */
public class PluralItem<T>  implements Serializable{
	@Expose
	private int itemsPerPage=0;
	@Expose
	private long startIndex=0;
	@Expose
	private long totalResults=0;
	@Expose
	private boolean isFiltered=false;
	@Expose
	private boolean isSorted=false;
	@Expose
	private boolean isUpdatedSince=false;
	/**
	 * Starts as an empty list, so an instance made with the no-arg constructor returns a non-null
	 * list from getEntry.
	 */
	@Expose
	private List<T> entry = new ArrayList<T>();
	
	
	public PluralItem(){}
	public PluralItem(int itemsPerPage,long startIndex,
			long totalResults,boolean isFiltered,boolean isSorted,boolean isUpdatedSince,List<T> entry){
		this.itemsPerPage = itemsPerPage;
		this.startIndex = startIndex;
		this.totalResults = totalResults;
		this.isFiltered = isFiltered;
		this.isSorted = isSorted;
		this.isUpdatedSince = isUpdatedSince;
		// Stores the caller's list itself, so later changes to that list show through getEntry;
		// passing null leaves entry null.
		this.entry = entry;
	}
	public int getItemsPerPage() {
		return itemsPerPage;
	}
	public void setItemsPerPage(int itemsPerPage) {
		this.itemsPerPage = itemsPerPage;
	}
	public long getStartIndex() {
		return startIndex;
	}
	public void setStartIndex(long startIndex) {
		this.startIndex = startIndex;
	}
	public long getTotalResults() {
		return totalResults;
	}
	public void setTotalResults(long totalResults) {
		this.totalResults = totalResults;
	}
	public boolean isFiltered() {
		return isFiltered;
	}
	public void setFiltered(boolean isFiltered) {
		this.isFiltered = isFiltered;
	}
	public boolean isSorted() {
		return isSorted;
	}
	public void setSorted(boolean isSorted) {
		this.isSorted = isSorted;
	}
	public boolean isUpdatedSince() {
		return isUpdatedSince;
	}
	public void setUpdatedSince(boolean isUpdatedSince) {
		this.isUpdatedSince = isUpdatedSince;
	}
	public List<T> getEntry() {
		return entry;
	}
	public void setEntry(List<T> entry) {
		this.entry = entry;
	}
	public String toString(){
		// Produces a header line, then tab-separated label and value pairs; the entry list is
		// rendered by the list's own toString, which calls each element's toString.
		StringBuffer sb = new StringBuffer();
		sb.append("PluralItem:\n");
		sb.append("itemPerPage:").append(itemsPerPage).append("\t");
		sb.append("startIndex:").append(startIndex).append("\t");
		sb.append("totalResults:").append(totalResults).append("\t");
		sb.append("isFiltered:").append(isFiltered).append("\t");
		sb.append("isSorted").append(isSorted).append("\t");
		sb.append("isUpdateSince:").append(isUpdatedSince).append("\t");
		sb.append("entry:").append(entry);
		return sb.toString();
	}
}
