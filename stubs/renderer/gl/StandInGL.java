// Stand-in for the renderer (not OpenGL): GL20 and GL10 that draw nothing. They hand out fresh
// object ids, report shaders compiled and programs linked, and answer every other query with
// zero or an empty string, so that libGDX's textures, shaders and batches can be made on the JVM.
package gl;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import com.badlogic.gdx.graphics.GL20;

public final class StandInGL {
    private StandInGL() {
    }

    public static GL20 gl20() {
        return make(GL20.class);
    }

    public static javax.microedition.khronos.opengles.GL10 gl10() {
        return make(javax.microedition.khronos.opengles.GL10.class);
    }

    private static <T> T make(Class<T> type) {
        AtomicInteger ids = new AtomicInteger();
        Object gl = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            String name = method.getName();
            Class<?> returns = method.getReturnType();
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                int pname = (Integer) args[1];
                boolean status = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
                ((IntBuffer) args[2]).put(((IntBuffer) args[2]).position(), status ? 1 : 0);
                return null;
            }
            if (returns == int.class && (name.startsWith("glGen") || name.startsWith("glCreate"))) {
                return ids.incrementAndGet();
            }
            if (returns == String.class) {
                boolean version = args != null && args.length == 1 && (Integer) args[0] == GL20.GL_VERSION;
                return version ? "OpenGL ES 2.0" : "";
            }
            if (returns == boolean.class) return false;
            if (returns == int.class) return 0;
            if (returns == float.class) return 0f;
            if (returns == long.class) return 0L;
            return null;
        });
        return type.cast(gl);
    }
}
