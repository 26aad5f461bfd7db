/*
 * Holds one animal's data as a mutable bean: a two-level item map, four category rule strings and
 * an AnimalInfo for layout. Each field is read and replaced through a matching getter and setter,
 * with no checks or copying.
 */
package com.syvinex.animal.data.type;

import java.util.HashMap;

public class Animal {
	/**
	 * Map of AnimalItem objects keyed by two integers. It is null until setItemData runs, and the
	 * getter returns this same map, so changes made by a caller change this Animal.
	 */
	private HashMap<Integer, HashMap<Integer,AnimalItem>> itemData;
	/**
	 * The category strings are stored exactly as given, with no parsing here, and each stays null
	 * until its setter runs.
	 */
	private String changeableCategories;
	private String unremoveableCategories;
	private String excludedCategories;
	private String linkedCategories;
	private AnimalInfo modelInfo;
	
	public HashMap<Integer,HashMap<Integer,AnimalItem>> getItemData() {
		return itemData;
	}
	public void setItemData(HashMap<Integer,HashMap<Integer,AnimalItem>> itemData) {
		this.itemData = itemData;
	}
	public String getChangeableCategories() {
		return changeableCategories;
	}
	public void setChangeableCategories(String changeableCategories) {
		this.changeableCategories = changeableCategories;
	}
	public String getUnremoveableCategories() {
		return unremoveableCategories;
	}
	public void setUnremoveableCategories(String unremoveableCategories) {
		this.unremoveableCategories = unremoveableCategories;
	}
	public String getExcludedCategories() {
		return excludedCategories;
	}
	public void setExcludedCategories(String excludedCategories) {
		this.excludedCategories = excludedCategories;
	}
	public String getLinkedCategories() {
		return linkedCategories;
	}
	public void setLinkedCategories(String linkedCategories) {
		this.linkedCategories = linkedCategories;
	}
	public AnimalInfo getModelInfo() {
		return modelInfo;
	}
	public void setModelInfo(AnimalInfo modelInfo) {
		this.modelInfo = modelInfo;
	}
}
