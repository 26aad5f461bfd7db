/*
 * Loads one animal's part data from its Gson asset and keeps, per category ID, the items that can
 * be worn, the category rules and which item is currently chosen. The constructor builds the item
 * and category tables and applies the unremovable, changeable, exclusive and linked rules from
 * comma and semicolon lists. It then picks a starting item per category and snapshots that choice
 * as the defaults. changeItemCircularly advances one category, copies the new item ID to linked
 * categories, blanks excluded ones and returns the items that changed; resetToDefaultParts
 * restores the snapshot.
 */
package com.syvinex.animal.data;

import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.syvinex.animal.data.type.Animal;
import com.syvinex.animal.data.type.AnimalCategory;
import com.syvinex.animal.data.type.AnimalInfo;
import com.syvinex.animal.data.type.AnimalItem;
import com.syvinex.util.IOUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.cocos2d.nodes.CCDirector;

public class AnimalData {
	/**
	 * Category ID to that category's items keyed by item ID; SparseArray keeps keys ascending, and
	 * that order is the cycling order.
	 */
	private SparseArray<SparseArray<AnimalItem>> animalParts = null;
	private SparseArray<AnimalCategory> animalCategories = null;
	/**
	 * Selected item ID per category ID; -1 marks the blank item.
	 */
	private SparseIntArray currentParts = null;
	private AnimalInfo animalInfo = null;
	private final int BLANK_ITEM_ID = -1;
	private final SparseIntArray defaultParts;

	public AnimalData(String animalName) {
		Gson gson = new Gson();
		String json = IOUtil.readStringFromAssets(CCDirector.sharedDirector()
				.getActivity(), GameAssets.ANIMAL_JSON_PATH(animalName));
		Animal animal = gson.fromJson(json, Animal.class);

		animalParts = new SparseArray<SparseArray<AnimalItem>>();
		animalCategories = new SparseArray<AnimalCategory>();
		currentParts = new SparseIntArray();

		animalInfo = animal.getModelInfo();
		Iterator<Integer> cateIterator = animal.getItemData().keySet()
				.iterator();
		while (cateIterator.hasNext()) {
			// init item data
			Integer cateID = cateIterator.next();
			HashMap<Integer, AnimalItem> cateList = animal.getItemData().get(
					cateID);
			Iterator<Integer> itemIterator = cateList.keySet().iterator();
			SparseArray<AnimalItem> cateSparseArray = new SparseArray<AnimalItem>();
			while (itemIterator.hasNext()) {
				Integer itemID = itemIterator.next();
				AnimalItem item = cateList.get(itemID);
				// Item names become asset paths, e.g. models/<animal>/image/ followed by the name
				// from the JSON.
				item.setName(GameAssets.MODEL_ITEMS_FOLDER_PATH(animalName)
						+ item.getName());
				try {
					// Opening and closing the asset only checks that it exists; a missing file is
					// logged and the item is still kept.
					CCDirector.sharedDirector().getActivity().getAssets()
							.open(item.getName()).close();
				} catch (IOException e) {
					Log.e("FILE_DOESNOT_EXIST", item.getName());
				}
				cateSparseArray.put(itemID, item);
			}
			animalParts.put(cateID, cateSparseArray);

			// init category data
			AnimalCategory category = new AnimalCategory(cateID);
			category.setCategoryName(GameAssets.MODEL_CATEGORY_ICON_PATH(
					animalName, cateID));
			animalCategories.put(cateID, category);
		}

		// set unremovable/changable
		String[] unremoveableCates = animal.getUnremoveableCategories().split(
				",");
		int i;
		for (i = 0; i < unremoveableCates.length; i++) {
			animalCategories
					.get(Integer.valueOf(unremoveableCates[i])).setUnremoveable(true);
		}
		String[] changeableCates = animal.getChangeableCategories().split(",");
		for (i = 0; i < changeableCates.length; i++) {
			animalCategories
					.get(Integer.valueOf(changeableCates[i])).setChangeable(true);
		}

		// set excludes
		String[] excludeCates = animal.getExcludedCategories().split(";");
		for (i = 0; i < excludeCates.length; i++) {
			String[] twoExcludeCates = excludeCates[i].split(",");
			if (twoExcludeCates.length == 2) {
				int cate1ID = Integer.valueOf(twoExcludeCates[0]);
				int cate2ID = Integer.valueOf(twoExcludeCates[1]);
				AnimalCategory cate1 = animalCategories
						.get(cate1ID);
				AnimalCategory cate2 = animalCategories
						.get(cate2ID);

				cate1.setExclusive(true);
				cate2.setExclusive(true);

				cate1.getExcludedIDs().add(cate2ID);
				cate2.getExcludedIDs().add(cate1ID);
			}
		}

		// set linkables
		String[] linkableCates = animal.getLinkedCategories().split(";");
		for (i = 0; i < linkableCates.length; i++) {
			String[] twoLinkedCates = linkableCates[i].split(",");
			if (twoLinkedCates.length == 2) {
				int cate1ID = Integer.valueOf(twoLinkedCates[0]);
				int cate2ID = Integer.valueOf(twoLinkedCates[1]);
				AnimalCategory cate1 = animalCategories
						.get(cate1ID);
				AnimalCategory cate2 = animalCategories
						.get(cate2ID);
				
				// A link is stored only on a changeable side, so an unchangeable category never
				// drags its partner along.
				if(cate1.isChangeable()){
					cate1.setLinkable(true);
					cate1.getLinkedIDs().add(cate2ID);
				}
				if(cate2.isChangeable()){
					cate2.setLinkable(true);
					cate2.getLinkedIDs().add(cate1ID);
				}
			}
		}
		
		for (i = 0; i < animalCategories.size(); i++) {
			int cateID = animalCategories.keyAt(i);
			AnimalCategory cate = animalCategories.valueAt(i);
			SparseArray<AnimalItem> cateItems = animalParts.get(cateID);
			// if is first time
			if (currentParts.get(cateID, -237415) == -237415) {
				// if is unremoveable category
				if (cate.isUnremoveable()) {
					// keyAt(0) is the lowest item ID because keys are sorted; linked categories
					// get the same ID.
					int defaultItemID = cateItems.keyAt(0);
					currentParts.put(cateID, defaultItemID);
					if(cate.isLinkable()){
						ArrayList<Integer> linkedIDs = cate.getLinkedIDs();
						for(Integer linkedCateID : linkedIDs)
							currentParts.put(linkedCateID, defaultItemID);
					}
				} else {
					// if is removeable category
					// add blank item and select
					AnimalItem blankItem = getBlankItem(cateID);
					// Blank ID -1 sorts before real IDs, so cycling from blank reaches the lowest
					// real item first.
					cateItems.put(blankItem.getId(), blankItem);
					currentParts.put(cateID, blankItem.getId());
				}
			}
		}
		// Copied so that later edits to currentParts leave the defaults untouched.
		defaultParts = cloneSparseIntArray(currentParts);
	}

	public void resetToDefaultParts(){
		// The old array is emptied and replaced, so a reference obtained earlier from
		// getCurrentParts no longer reflects the selection and must be fetched again.
		currentParts.clear();
		currentParts = cloneSparseIntArray(defaultParts);
	}
	
	public AnimalCategory getCategory(int cateID) {
		return animalCategories.get(cateID);
	}

	public SparseIntArray getCurrentParts() {
		return currentParts;
	}

	public AnimalItem getCurrentItem(int cateID) {
		// cateID must be a loaded category, otherwise the outer lookup returns null and this
		// throws.
		return animalParts.get(cateID).get(currentParts.get(cateID));
	}

	private AnimalItem getBlankItem(int cateID) {
		// A new blank item is built on each call, with ID -1, the negated category ID as its
		// second value and the shared null image.
		return new AnimalItem(BLANK_ITEM_ID, -cateID, GameAssets.NULL_IMAGE,
				cateID, 0, 0);
	}

	private int getNextItemIDInCategory(int cateID) {
		SparseArray<AnimalItem> cateItems = animalParts.get(cateID);
		int currentID = currentParts.get(cateID);
		int currentCateIndex = cateItems.indexOfKey(currentID);
		// Wraps to index 0; e.g. keys [-1, 3, 5] with 5 selected: index 2, (2+1)%3 = 0, so the
		// next ID is -1.
		int nextCateIndex = (currentCateIndex + 1) % cateItems.size();
		int nextID = cateItems.keyAt(nextCateIndex);
		return nextID;
	}

	public AnimalInfo getAnimalInfo() {
		return animalInfo;
	}

	public ArrayList<AnimalItem> changeItemCircularly(int cateID) {
		
		AnimalCategory category = animalCategories.get(cateID);
		
		ArrayList<AnimalItem> itemsToBeChanged = new ArrayList<AnimalItem>();

		// change selected category part 
		int nextID = getNextItemIDInCategory(cateID);
		// The first returned item is always this category's new item; linked and then excluded
		// entries follow.
		itemsToBeChanged.add(animalParts.get(cateID).get(nextID));
		currentParts.put(cateID, nextID);
		
		// change link categories parts
		if(category.isLinkable()){
			for(int linkedCategory : category.getLinkedIDs()){
				// Linked categories take the same item ID, so their tables need matching IDs; a
				// missing ID adds null to the list.
				itemsToBeChanged.add(animalParts.get(linkedCategory).get(nextID));
				currentParts.put(linkedCategory, nextID);
			}
		}
		
		// change exclude categories parts to blank
		if(category.isExclusive()){
			for(int excludeCategory : category.getExcludedIDs()){
				// Excluded categories switch to the blank item ID.
				itemsToBeChanged.add(animalParts.get(excludeCategory).get(BLANK_ITEM_ID));
				currentParts.put(excludeCategory, BLANK_ITEM_ID);
			}
		}
		return itemsToBeChanged;
	}

	// copies every key/value pair into a new array
	private static SparseIntArray cloneSparseIntArray(SparseIntArray arr) {
		int size = arr.size();
		SparseIntArray clone = new SparseIntArray();
		for (int i = 0; i < size; i++)
			clone.put(arr.keyAt(i), arr.valueAt(i));
		return clone;
	}

	protected static void longInfo(String str) {
		// Prints in 4000-character chunks by recursion; 9000 characters print as 4000, 4000 and
		// 1000.
		if (str.length() > 4000) {
			System.out.println(str.substring(0, 4000));
			longInfo(str.substring(4000));
		} else
			System.out.println(str);
	}
}
