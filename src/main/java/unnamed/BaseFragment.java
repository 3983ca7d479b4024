/*
 * Inflates the subclass's layout, and after the view exists it stores the host activity and then
 * calls the subclass's loadData.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base fragment: inflates getLayoutId; loadData runs once the view exists, with activityContext
 * set to the host activity.
 */
public abstract class BaseFragment<P> extends Fragment {

    public P presenter;
    public Context activityContext;

    public abstract int getLayoutId();

    public abstract void loadData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before loadData so that loadData can already use it.
        activityContext = getActivity();
        loadData();
    }
}
