package com.valsavia.uiabout.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Fragment that inflates its layout and binds it to the view binding type T before
 * onViewCreated runs, so subclasses can use mBinding there without calling super.
 */
public abstract class ViewBingBaseFragment<T extends ViewBinding> extends Fragment {

    protected T mBinding;

    protected Context mContext;

    public ViewBingBaseFragment(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layoutRes given to the constructor.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mBinding = bind(view);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // uiStyle returns early once the binding is gone.
        mBinding = null;
    }

    /**
     * Calls the static bind(View) of the binding class given as type argument, which is found on
     * the nearest generic superclass (e.g. BaseAboutFragment&lt;X&gt; or
     * ViewBingBaseFragment&lt;X&gt;).
     */
    @SuppressWarnings("unchecked")
    private T bind(View view) {
        Class<?> clazz = getClass();
        // Climbs the superclasses until one names a concrete class as its first type argument,
        // such as BaseAboutFragment<XBinding>.
        while (true) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getActualTypeArguments()[0] instanceof Class) {
                try {
                    Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
                    // getMethod finds only public methods, so bind must be public and static on
                    // the binding class.
                    return (T) bindingClass.getMethod("bind", View.class).invoke(null, view);
                } catch (ReflectiveOperationException e) {
                    // A binding that cannot be called fails view creation outright instead of
                    // leaving mBinding null.
                    throw new IllegalStateException(e);
                }
            }
            clazz = clazz.getSuperclass();
        }
    }
}
