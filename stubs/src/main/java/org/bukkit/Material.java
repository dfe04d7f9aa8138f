// Stand-in for Bukkit's Material: as on a modded server, any block name is a material (EXTRABIOMESXL_GRASS);
// each name has one instance and an id, AIR being 0.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Material {

	private static final List<Material> byId = new ArrayList<>();
	private static final Map<String, Material> byName = new HashMap<>();
	public static final Material AIR = getMaterial("AIR");

	private final String name;
	private final int id;

	private Material(String name) {
		this.name = name;
		this.id = byId.size();
		byId.add(this);
	}

	public static Material getMaterial(String name) {
		return byName.computeIfAbsent(name.toUpperCase(), Material::new);
	}

	/**
	 * An unknown id throws here; Bukkit gives null.
	 */
	public static Material getMaterial(int id) {
		return byId.get(id);
	}

	public String name() {
		return name;
	}

	public int getId() {
		return id;
	}
}
