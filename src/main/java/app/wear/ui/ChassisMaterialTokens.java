/*
 * Immutable value holder for one chassis colour scheme: seventeen colours stored as long, plus the
 * hasShoulderScrews flag. Its equals, hashCode and toString all cover every field in declaration
 * order. ChassisDrawBehind reads its grain, seam and dot-hole colours and the flag from here. A
 * new field must be added to the constructor and to all three methods together, or equal instances
 * could hash differently.
 */
package app.wear.ui;

public final class ChassisMaterialTokens {
    public final long metalTop;
    public final long metalMid;
    public final long metalBottom;
    public final long metalSeamHighlight;
    public final long metalSeamShadow;
    public final long grainLight;
    public final long grainDark;
    public final long deckInkPrimary;
    public final long deckInkSecondary;
    public final long dotHoleDark;
    public final long dotHoleRim;
    public final long keyWellFill;
    public final long keyWellInnerShadow;
    public final long keyWellBottomRim;
    /**
     * The only boolean field: equals compares it with ==, hashCode folds it in between
     * keyWellBottomRim and outerRingLight, and ChassisDrawBehind uses it to decide whether the
     * shoulder screws are issued.
     */
    public final boolean hasShoulderScrews;
    public final long outerRingLight;
    public final long outerRingMid;
    public final long outerRingDark;

    public ChassisMaterialTokens(
            long metalTop,
            long metalMid,
            long metalBottom,
            long metalSeamHighlight,
            long metalSeamShadow,
            long grainLight,
            long grainDark,
            long deckInkPrimary,
            long deckInkSecondary,
            long dotHoleDark,
            long dotHoleRim,
            long keyWellFill,
            long keyWellInnerShadow,
            long keyWellBottomRim,
            boolean hasShoulderScrews,
            long outerRingLight,
            long outerRingMid,
            long outerRingDark) {
        this.metalTop = metalTop;
        this.metalMid = metalMid;
        this.metalBottom = metalBottom;
        this.metalSeamHighlight = metalSeamHighlight;
        this.metalSeamShadow = metalSeamShadow;
        this.grainLight = grainLight;
        this.grainDark = grainDark;
        this.deckInkPrimary = deckInkPrimary;
        this.deckInkSecondary = deckInkSecondary;
        this.dotHoleDark = dotHoleDark;
        this.dotHoleRim = dotHoleRim;
        this.keyWellFill = keyWellFill;
        this.keyWellInnerShadow = keyWellInnerShadow;
        this.keyWellBottomRim = keyWellBottomRim;
        this.hasShoulderScrews = hasShoulderScrews;
        this.outerRingLight = outerRingLight;
        this.outerRingMid = outerRingMid;
        this.outerRingDark = outerRingDark;
    }

    /**
     * Value equality over all eighteen fields, so two separately built schemes with the same
     * colours and flag are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        // An identical reference returns true at once; otherwise the argument must be a
        // ChassisMaterialTokens, and null fails instanceof and falls through to false.
        if (this != obj) {
            if (obj instanceof ChassisMaterialTokens) {
                ChassisMaterialTokens chassisMaterialTokens = (ChassisMaterialTokens) obj;
                // Colours are compared one at a time through X.q_2.c in declaration order, and &&
                // stops at the first mismatch.
                if (X.q_2.c(this.metalTop, chassisMaterialTokens.metalTop)
                        && X.q_2.c(this.metalMid, chassisMaterialTokens.metalMid)
                        && X.q_2.c(this.metalBottom, chassisMaterialTokens.metalBottom)
                        && X.q_2.c(this.metalSeamHighlight, chassisMaterialTokens.metalSeamHighlight)
                        && X.q_2.c(this.metalSeamShadow, chassisMaterialTokens.metalSeamShadow)
                        && X.q_2.c(this.grainLight, chassisMaterialTokens.grainLight)
                        && X.q_2.c(this.grainDark, chassisMaterialTokens.grainDark)
                        && X.q_2.c(this.deckInkPrimary, chassisMaterialTokens.deckInkPrimary)
                        && X.q_2.c(this.deckInkSecondary, chassisMaterialTokens.deckInkSecondary)
                        && X.q_2.c(this.dotHoleDark, chassisMaterialTokens.dotHoleDark)
                        && X.q_2.c(this.dotHoleRim, chassisMaterialTokens.dotHoleRim)
                        && X.q_2.c(this.keyWellFill, chassisMaterialTokens.keyWellFill)
                        && X.q_2.c(this.keyWellInnerShadow, chassisMaterialTokens.keyWellInnerShadow)
                        && X.q_2.c(this.keyWellBottomRim, chassisMaterialTokens.keyWellBottomRim)
                        && this.hasShoulderScrews == chassisMaterialTokens.hasShoulderScrews
                        && X.q_2.c(this.outerRingLight, chassisMaterialTokens.outerRingLight)
                        && X.q_2.c(this.outerRingMid, chassisMaterialTokens.outerRingMid)
                        && X.q_2.c(this.outerRingDark, chassisMaterialTokens.outerRingDark)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int ignored = X.q_2.h;
        // Starts from the hash of metalTop times 31. Each B.e_2.g call then takes the next colour,
        // the running value and 31, in the same order equals uses.
        int upToMetalTop = Long.hashCode(this.metalTop) * 31;
        int upToMetalMid = B.e_2.g(this.metalMid, upToMetalTop, 31);
        int upToMetalBottom = B.e_2.g(this.metalBottom, upToMetalMid, 31);
        int upToSeamHighlight = B.e_2.g(this.metalSeamHighlight, upToMetalBottom, 31);
        int upToSeamShadow = B.e_2.g(this.metalSeamShadow, upToSeamHighlight, 31);
        int upToGrainLight = B.e_2.g(this.grainLight, upToSeamShadow, 31);
        int upToGrainDark = B.e_2.g(this.grainDark, upToGrainLight, 31);
        int upToDeckInkPrimary = B.e_2.g(this.deckInkPrimary, upToGrainDark, 31);
        int upToDeckInkSecondary = B.e_2.g(this.deckInkSecondary, upToDeckInkPrimary, 31);
        int upToDotHoleDark = B.e_2.g(this.dotHoleDark, upToDeckInkSecondary, 31);
        int upToDotHoleRim = B.e_2.g(this.dotHoleRim, upToDotHoleDark, 31);
        int upToKeyWellFill = B.e_2.g(this.keyWellFill, upToDotHoleRim, 31);
        int upToKeyWellInnerShadow = B.e_2.g(this.keyWellInnerShadow, upToKeyWellFill, 31);
        // keyWellBottomRim is combined first, and that result is passed to B.e_2.f with 31 and the
        // flag, which places the boolean between keyWellBottomRim and outerRingLight.
        int upToShoulderScrews = B.e_2.f(B.e_2.g(this.keyWellBottomRim, upToKeyWellInnerShadow, 31), 31,
                this.hasShoulderScrews);
        int upToOuterRingLight = B.e_2.g(this.outerRingLight, upToShoulderScrews, 31);
        int upToOuterRingMid = B.e_2.g(this.outerRingMid, upToOuterRingLight, 31);
        // The last colour's Long.hashCode is added with no further multiply; int arithmetic wraps
        // silently on overflow.
        return Long.hashCode(this.outerRingDark) + upToOuterRingMid;
    }

    @Override
    public final String toString() {
        // Each colour is formatted through X.q_2.h and the flag prints as true or false, giving
        // ChassisMaterialTokens(metalTop=…, …, outerRingDark=…).
        return "ChassisMaterialTokens(metalTop=" + X.q_2.h(this.metalTop) + ", metalMid=" + X.q_2.h(this.metalMid)
                + ", metalBottom=" + X.q_2.h(this.metalBottom) + ", metalSeamHighlight="
                + X.q_2.h(this.metalSeamHighlight) + ", metalSeamShadow=" + X.q_2.h(this.metalSeamShadow) + ", grainLight="
                + X.q_2.h(this.grainLight) + ", grainDark=" + X.q_2.h(this.grainDark) + ", deckInkPrimary="
                + X.q_2.h(this.deckInkPrimary) + ", deckInkSecondary=" + X.q_2.h(this.deckInkSecondary) + ", dotHoleDark="
                + X.q_2.h(this.dotHoleDark) + ", dotHoleRim=" + X.q_2.h(this.dotHoleRim) + ", keyWellFill="
                + X.q_2.h(this.keyWellFill) + ", keyWellInnerShadow=" + X.q_2.h(this.keyWellInnerShadow)
                + ", keyWellBottomRim=" + X.q_2.h(this.keyWellBottomRim) + ", hasShoulderScrews="
                + this.hasShoulderScrews + ", outerRingLight=" + X.q_2.h(this.outerRingLight) + ", outerRingMid="
                + X.q_2.h(this.outerRingMid) + ", outerRingDark=" + X.q_2.h(this.outerRingDark) + ")";
    }
}
