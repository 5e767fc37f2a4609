// Stand-in for the webkit glue's boundary reflection helper: a_3 forwards each call to the same-named
// method of its delegate.
package zf;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class a_2 {
    public static final class a_3 implements InvocationHandler {
        public final Object delegate;

        public a_3(Object delegate) {
            this.delegate = delegate;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            return delegate.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(delegate, args);
        }
    }
}
