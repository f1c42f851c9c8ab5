// Stand-in for the getFingerprint() part of ProtoLayout's builder interfaces (LayoutElement, ContainerDimension, DynamicString, ...).
package source;

import fingerprint.LayoutFingerprint;

public interface ProtoNode {
    LayoutFingerprint getDataSource();
}
