// Stand-in for Kotlin's buildMap (a LinkedHashMap) under the name app.json.JsonObjectBuilder.
package app.json;

import java.util.LinkedHashMap;

public class JsonObjectBuilder extends LinkedHashMap<String, Object> {
    public JsonObjectBuilder(int capacity) {
        super(capacity);
    }
}
