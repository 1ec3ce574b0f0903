/*
 * Started service that shows the floating player for the news id and data source passed as intent
 * extras, and destroys that player when the service itself is destroyed.
 */
package com.valsano.common.customview;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.player.FloatingPlayer;

/**
 *  显示悬浮窗，销毁时释放悬浮窗
 */
public class WindowShowService extends Service {
	//悬浮窗对象
	private FloatingPlayer windowHelper;
	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not offered; the service is used only through start calls.
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (windowHelper != null){
			windowHelper.destroy();
			// Cleared so a second onDestroy does not destroy it again.
			windowHelper = null;
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// 服务被系统重启时 intent 可能为 null
		if (intent != null) {
			String newsId = intent.getStringExtra("readNewsId");
			String dataSource = intent.getStringExtra("dataSourceRead");
			// Both extras must be non-empty, otherwise nothing is shown.
			if (!TextUtils.isEmpty(newsId) && !TextUtils.isEmpty(dataSource)) {
				//获取悬浮窗实例
				windowHelper = FloatingPlayer.getInstance();
				//显示悬浮窗
				windowHelper.show(this, newsId, dataSource);
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}
}
