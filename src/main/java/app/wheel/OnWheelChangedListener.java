package app.wheel;

import com.valsano.style.citypickerview.widget.wheel.WheelView;

/**
 * Hears a wheel's current item change from oldValue to newValue.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
