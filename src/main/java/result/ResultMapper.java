package result;

import com.valsano.base.model.BaseBean;
import com.valsano.network_api.errorhandler.ExceptionHandle;

import io.reactivex.functions.Function;

/**
 * Passes each reply on; a reply whose status is not 200 becomes an ExceptionHandle.ServerException
 * with the server's status and message.
 */
public class ResultMapper implements Function<Object, Object> {

    @Override
    public Object apply(Object value) {
        if (value instanceof BaseBean && ((BaseBean) value).getStatuscode() != 200) {
            ExceptionHandle.ServerException error = new ExceptionHandle().new ServerException();
            error.code = ((BaseBean) value).getStatuscode();
            error.message = ((BaseBean) value).getMsg();
            throw error;
        }
        return value;
    }
}
