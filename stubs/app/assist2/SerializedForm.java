// Stand-in for Tink's com.google.crypto.tink.internal.Serialization under the name SerializedForm (a type only; no members called).
package app.assist2;

public interface SerializedForm {
}
