// Stand-in for Kotlin's buildMap (a LinkedHashMap) under the name builders.JsonObjectBuilder.
package builders;

public class JsonObjectBuilder extends app.json.JsonObjectBuilder {
    public JsonObjectBuilder(int capacity) {
        super(capacity);
    }
}
