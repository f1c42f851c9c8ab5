/*
 * Answers density queries by reading them afresh on every call from a replaceable
 * LayoutEnvironment, and separately builds and remembers an i_2 around a given callback.
 */
package app.layout;

import A0.i_2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

/**
 * 密度委托，将密度查询委托给 {@link LayoutEnvironment}。
 * Delegates density queries to the configured {@link LayoutEnvironment}.
 */
public final class DensityDelegate implements E0.b_2 {

    /**
     * Starts as the shared default environment; assigning another one changes what later a() and
     * j() calls return.
     */
    public LayoutEnvironment densityProvider = DefaultLayoutEnvironment.INSTANCE;
    public i_2 coordinator;

    /**
     * 创建持有给定回调的节点协调器并记录到当前上下文。
     * Creates a node coordinator holding the given block and records it in the current context.
     *
     * @param measure 回调 / block
     * @return 节点协调器 / node coordinator
     */
    public final i_2 createNodeCoordinator(Function1<Object, Object> measure) {
        // The cast below requires measure to also be a Lambda, or it throws ClassCastException; each
        // call replaces the previously stored coordinator.
        i_2 coordinator = new i_2();
        coordinator.d = (Lambda) measure;
        this.coordinator = coordinator;
        return coordinator;
    }

    @Override
    public final float a() {
        return densityProvider.getDensity().a();
    }

    @Override
    public final float j() {
        return densityProvider.getDensity().j();
    }
}
