// Stand-in for androidx.wear.protolayout.expression.DynamicBuilders.DynamicFloat: a builder value that makes a dynamic float.
package props;

public interface FloatProtoMaker {
    dynamic.DynamicFloatProto toDynamicFloat();
}
