/*
 * Collects a hit's values in an insertion-ordered map, which build returns as is.
 */
package com.google.analytics.tracking.android;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics v3's hit builder: the hit's values in a map.
 */
public class MapBuilder {
	private final Map<String, String> map = new LinkedHashMap<String, String>();

	public static MapBuilder createAppView() {
		return new MapBuilder().set("hitType", "appview");
	}

	public static MapBuilder createEvent(String category, String action, String label, Long value) {
		return new MapBuilder().set("hitType", "event").set("eventCategory", category)
				.set("eventAction", action).set("eventLabel", label)
				.set("eventValue", value == null ? null : value.toString());
	}

	public MapBuilder set(String key, String value) {
		map.put(key, value);
		return this;
	}

	public Map<String, String> build() {
		return map;
	}
}
