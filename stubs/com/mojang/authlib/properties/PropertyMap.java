// Stand-in for Mojang's authlib: only what SI calls.
package com.mojang.authlib.properties;

import java.util.LinkedHashMap;

/**
 * One property per name; authlib's is a multimap.
 */
public class PropertyMap extends LinkedHashMap<String, Property> {
}
