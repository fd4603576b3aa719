package reflect;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Base for lambdas with a fixed arity. toString renders through ReflectionFactory.renderLambdaToString and rejects a null result.
 */
public abstract class Lambda implements ArityFunction, Serializable {
    public final int arity;

    @Override
    public final String toString() {
        Reflection.factory.getClass();
        String renderLambdaToString = ReflectionFactory.renderLambdaToString(this);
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
