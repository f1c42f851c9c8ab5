// Stand-in for Kotlin's MapsKt.toMap (a copy) under the name maps.MapUtils.
package maps;

import builders.JsonObjectBuilder;

public final class MapUtils {
    private MapUtils() {}

    public static JsonObjectBuilder toMap(JsonObjectBuilder map) {
        JsonObjectBuilder copy = new JsonObjectBuilder(map.size());
        copy.putAll(map);
        return copy;
    }
}
