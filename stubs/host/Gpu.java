/*
 * Stand-in for the device's GPU, which the host owns: a GL10 that takes every call and draws
 * nothing, so that the start command and the tests can run the renderer's frames.
 */
package host;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public final class Gpu {

	private Gpu() {
	}

	public static GL10 gl10() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> {
					Class<?> type = method.getReturnType();
					if (type == boolean.class) {
						return proxy == args[0];
					}
					return type == int.class ? (Object) 0 : type == String.class ? "GL10 stand-in" : null;
				});
	}
}
