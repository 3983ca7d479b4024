package unnamed;

import android.content.Context;

import com.renmera.com.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's server API, on the base URL of the setting R.string.base_url.
 */
public class RetrofitClient {

    public static PintuApi api;

    public static PintuApi getApi(Context context) {
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(PintuApi.class);
        }
        return api;
    }

    /**
     * Runs the call on the io scheduler and hands its answer, or the error message, to the main
     * thread. onFailure may be null when the screen has no error callback.
     */
    public static <T> void request(Observable<T> call, Consumer<T> onSuccess, final Consumer<String> onFailure) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, e -> {
                    if (onFailure != null) {
                        onFailure.accept(String.valueOf(e.getMessage()));
                    }
                });
    }
}
