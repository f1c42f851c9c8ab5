/*
 * Reads back a string list written with ObjectOutputStream by IxraNoHelper.encodeStringList, and
 * refuses to build objects of any other class, so stored preference text cannot make it
 * instantiate arbitrary serializable types.
 */
package app.ixrano;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public final class ListObjectInputStream extends ObjectInputStream {

    public ListObjectInputStream(InputStream in) throws IOException {
        super(in);
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        String name = desc.getName();
        if (!name.equals("java.util.ArrayList") && !name.equals("java.lang.String")
                && !name.startsWith("java.util.Arrays$") && !name.startsWith("java.util.Collections$")
                && !name.startsWith("java.util.ImmutableCollections$")) {
            throw new InvalidClassException("Unauthorized deserialization attempt", name);
        }
        return super.resolveClass(desc);
    }
}
