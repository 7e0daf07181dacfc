/*
 * Stand-in for the ButterKnife runtime (butterknife.ButterKnife). One class holds both APIs the project
 * uses: ButterKnife 7 (X$$ViewBinder with Finder/ViewBinder, bind returning nothing useful, unbind) and
 * ButterKnife 8+ (X_ViewBinding returning an Unbinder). No served version has both.
 */
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.WeakHashMap;

public final class ButterKnife {
    private static final Map<Object, Unbinder> BOUND = new WeakHashMap<>();

    private ButterKnife() {
    }

    /** ButterKnife 7: looks views up in an activity or a view. */
    public abstract static class Finder {
        static final Finder VIEW = new Finder() {
            @Override
            protected View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }
        };
        static final Finder ACTIVITY = new Finder() {
            @Override
            protected View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }
        };

        protected abstract View findView(Object source, int id);

        public View findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view == null) {
                throw new IllegalStateException("Required view with id " + id + " for " + who + " was not found");
            }
            return view;
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }
    }

    /** ButterKnife 7: the generated X$$ViewBinder. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView(), Finder.ACTIVITY, target);
    }

    public static Unbinder bind(Object target, View source) {
        return bind(target, source, Finder.VIEW, source);
    }

    /** ButterKnife 7: clears what bind set, where the binding can. */
    public static void unbind(Object target) {
        Unbinder unbinder = BOUND.remove(target);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Unbinder bind(Object target, View view, Finder finder, Object source) {
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            ClassLoader loader = c.getClassLoader();
            try {
                Class<?> binding = Class.forName(c.getName() + "_ViewBinding", true, loader);
                for (Constructor<?> ctor : binding.getConstructors()) {
                    Class<?>[] types = ctor.getParameterTypes();
                    if (types.length == 2 && types[1] == View.class) {
                        Unbinder unbinder = (Unbinder) ctor.newInstance(target, view);
                        BOUND.put(target, unbinder);
                        return unbinder;
                    }
                }
            } catch (ClassNotFoundException ignored) {
                // no ButterKnife 8+ binding for this class: try ButterKnife 7, then the superclass
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind views for " + target.getClass().getName(), unwrap(e));
            }
            try {
                Class<?> binder = Class.forName(c.getName() + "$$ViewBinder", true, loader);
                final ViewBinder viewBinder = (ViewBinder) binder.getDeclaredConstructor().newInstance();
                viewBinder.bind(finder, target, source);
                Unbinder unbinder = () -> viewBinder.unbind(target);
                BOUND.put(target, unbinder);
                return unbinder;
            } catch (ClassNotFoundException ignored) {
                // none here either
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind views for " + target.getClass().getName(), unwrap(e));
            }
        }
        return Unbinder.EMPTY;
    }

    private static Throwable unwrap(ReflectiveOperationException e) {
        return e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
    }
}
