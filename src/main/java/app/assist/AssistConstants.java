/*
 * Publishes the single AssistConstantsImpl.INSTANCE as the interface constant DEFAULT.
 */
package app.assist;

public interface AssistConstants {
    public static final AssistConstantsImpl DEFAULT = AssistConstantsImpl.INSTANCE;
}
