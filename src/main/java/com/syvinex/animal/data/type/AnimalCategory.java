package com.syvinex.animal.data.type;

import java.util.ArrayList;

/**
 * Rules for one category. Only the ID is fixed at construction; every flag defaults to false and
 * both ID lists start out null.
 */
public class AnimalCategory {
	private final int categoryID ; // ID of the category
	private String categoryName = null; // name of this category
	
	/**
	 * rules if this category is chooseable for every item under this category
	 * true: is chooseable
	 * false: is not chooseable
	 */
	private boolean changeable = false; 
	
	/**
	 * rules if this category is un-removeable
	 * true: is un-removeable
	 * false: is removeable
	 */
	private boolean unremoveable = false;
	
	/**
	 * <code>exclusive</code> rules: only one item can be chosen in all the items of this category. <br/>
	 * rules if the item chosen in this category is exclusive in the animal<br/>
	 * true:   means the item chosen can not combine with other items, 
	 * 		   if item chosen, all other items in group would removed.<br/>
	 * false:  means the item chosen can combine with other items under certain rule<br/>
	 * 
	 * isExclusive:   means the item chosen can not combine with other items, 
	 *		   		  if item chosen, all other items in group would removed.<br/>
	 *                if other items are chosen, this item would also be removed. <br/>
	 * isNotExclusive:  means the item chosen can combine with other items under certain rule<br/>
	 *                if other items are chosen, this item would remained unremoved. <br/>
	 */
	private boolean exclusive = false;
	/**
	 * rules if a sub category is selected or unselected
	 * 
	 * isLinkable: means all sub categories of the exclusive category should be unselected when the current category is selected 
	 */
	private boolean linkable = false;
	
	/**
	 * means this item can not combine with one or more items selected 
	 * if any one of the excludedIDs selected, this sub category should be removed <br/>
	 * in other words, if sub category is selected, all selected categories in this array should be removed.<br/>
	 * need exclusive: true
	 */
	private ArrayList<Integer> excludedIDs = null;
	
	/**
	 * means this item should be removed if where any not-exclusive category of this category chosen
	 * for example: in animal family, a bow is selected. this item need to be removed if button is not selected
	 * need linkable: true
	 */
	private ArrayList<Integer> linkedIDs =null;
	
	/**
	 * The ID is final and cannot change after construction, so it can serve as a stable key.
	 */
	public AnimalCategory(int cateID) {
		categoryID = cateID;
	}

	public boolean isChangeable() {
		return changeable;
	}

	public void setChangeable(boolean changeable) {
		this.changeable = changeable;
	}

	public boolean isUnremoveable() {
		return unremoveable;
	}

	public void setUnremoveable(boolean unremoveable) {
		this.unremoveable = unremoveable;
	}

	public boolean isExclusive() {
		return exclusive;
	}

	public void setExclusive(boolean exclusive) {
		this.exclusive = exclusive;
	}

	public boolean isLinkable() {
		return linkable;
	}

	public void setLinkable(boolean linkable) {
		this.linkable = linkable;
	}

	/**
	 * means this item can not combine with one or more items selected 
	 * if any one of the excludedIDs selected, this sub category should be removed <br/>
	 * in other words, if sub category is selected, all selected categories in this array should be removed.<br/>
	 * need exclusive: true
	 */
	public ArrayList<Integer> getExcludedIDs() {
		// Creates the list on first use, so callers never get null. The stored list itself is
		// returned, so adding IDs to it changes this category.
		if(excludedIDs == null){
			excludedIDs = new ArrayList<Integer>();
		}
		return excludedIDs;
	}

	/**
	 * Passing null is allowed; the next getExcludedIDs call then starts a fresh empty list.
	 */
	public void setExcludedIDs(ArrayList<Integer> excludedIDs) {
		this.excludedIDs = excludedIDs;
	}

	/**
	 * means this item should be removed if where any not-exclusive category of this category chosen
	 * for example: in animal family, a bow is selected. this item need to be removed if button is not selected
	 * need linkable: true
	 */
	public ArrayList<Integer> getLinkedIDs() {
		// Same lazy creation as getExcludedIDs: never null, and the stored list is returned for
		// direct editing.
		if(linkedIDs == null){
			linkedIDs = new ArrayList<Integer>();
		}
		return linkedIDs;
	}

	/**
	 * Pairs with getLinkedIDs. A null here is replaced by an empty list on the next get.
	 */
	public void setLinkedIDs(ArrayList<Integer> linkedIDs) {
		this.linkedIDs = linkedIDs;
	}

	public int getCategoryID() {
		return categoryID;
	}

	/**
	 * Null until setCategoryName is called; nothing gives it a default.
	 */
	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	
	
}
