package com.syvinex.animal.data.type;

/**
 * One item of a category, filled by Gson from the model's info.gson. The name is the item's image
 * and x, y place that image in the model, measured from its top-left corner.
 */
public class AnimalItem {
	private int id;
	private int order;
	private String name;
	private int category;
	private int x;
	private int y;

	public AnimalItem(int id, int order, String name, int category, int x, int y) {
		this.id = id;
		this.order = order;
		this.name = name;
		this.category = category;
		this.x = x;
		this.y = y;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCategory() {
		return category;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
