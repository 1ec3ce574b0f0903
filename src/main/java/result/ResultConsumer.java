package result;

import com.valsano.network_api.errorhandler.ExceptionHandle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Turns a failed request into ExceptionHandle's ResponeThrowable, with its error code and the
 * message to show.
 *
 * @param <T> the value type of the request
 */
public class ResultConsumer<T> implements Function<Throwable, ObservableSource<T>> {

    @Override
    public ObservableSource<T> apply(Throwable throwable) {
        return Observable.error(ExceptionHandle.handleException(throwable));
    }
}
