/*
 * Gson model of a named filter. The JSON key default maps to def because default is a Java
 * keyword. Equality and hashing use only id, so filters with the same id but different names match
 * each other in sets and lists.
 */
package com.talnero.helpdesk.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Filter {
	@SerializedName("default")
	private boolean def;
	private String id;
	private String name;

	public Filter() {
	}

	public Filter(String id, String name, boolean def) {
		this.id = id;
		this.name = name;
		this.def = def;
	}

	@Override
	public boolean equals(Object obj) {
		// A null argument never equals; any other argument is cast to Filter before the ids are
		// compared.
		if (obj == null) {
			return false;
		}

		Filter otherFilter = ((Filter) obj);
		// Two filters whose ids are both null compare equal.
		return Objects.equals(this.id, otherFilter.id);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(id);
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isDef() {
		return def;
	}
}
