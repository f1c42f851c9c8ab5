// Stand-in for androidx.wear.protolayout.expression.DynamicBuilders.DynamicString: a builder value that makes a dynamic string.
package props;

public interface DataProtoMaker {
    dynamic.DynamicDataProto toDynamicData();
}
