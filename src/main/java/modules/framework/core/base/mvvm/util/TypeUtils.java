package modules.framework.core.base.mvvm.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeUtils {

  /** The n-th type argument of obj's generic superclass when it is a class, else null. */
  public static Class getGenericClass(Object obj, int n) {
    Type superType = obj.getClass().getGenericSuperclass();
    if (superType instanceof ParameterizedType) {
      Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
      if (n < args.length && args[n] instanceof Class) {
        return (Class) args[n];
      }
    }
    return null;
  }
}
