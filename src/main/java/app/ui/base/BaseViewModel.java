/*
 * Base view model that collects RxJava subscriptions in one CompositeDisposable, created on the
 * first addSubscribe, and disposes all of them when the view model is cleared.
 */
package app.ui.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public class BaseViewModel extends ViewModel {


    public CompositeDisposable mCompositeDisposable;

    public final void addSubscribe(@NotNull Disposable disposable) {

        // Created lazily, so a view model that never subscribes allocates nothing.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);

    }

    /** Bridge the view models' observers call to add their subscription. */
    public static void accessAddSubscribe(BaseViewModel viewModel, Disposable disposable) {
        viewModel.addSubscribe(disposable);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (this.mCompositeDisposable == null) {
            return;
        }

        CompositeDisposable compositeDisposable = this.mCompositeDisposable;


        // clear disposes every held subscription but, unlike dispose, leaves the container usable.
        compositeDisposable.clear();
    }

    public BaseViewModel() {

    }
}
