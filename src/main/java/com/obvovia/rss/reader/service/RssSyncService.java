package com.obvovia.rss.reader.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// The feed sync itself is not part of these sources.
public class RssSyncService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
