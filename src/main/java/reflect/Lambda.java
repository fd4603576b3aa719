package reflect;

import kotlin.jvm.internal.Intrinsics;
import M7.r_2;

import java.io.Serializable;

/**
 * Base for lambdas with a fixed arity. toString renders through r_2.a and rejects a null result.
 */
public abstract class Lambda implements ArityFunction, Serializable {
    public final int arity;

    @Override
    public final String toString() {
        Reflection.factory.getClass();
        String renderLambdaToString = r_2.a(this);
        Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(...)");
        return renderLambdaToString;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    public Lambda(int i) {
        this.arity = i;
    }

}
