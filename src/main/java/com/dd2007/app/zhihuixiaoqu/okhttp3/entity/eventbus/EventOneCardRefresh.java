package com.dd2007.app.zhihuixiaoqu.okhttp3.entity.eventbus;

public class EventOneCardRefresh {
}
