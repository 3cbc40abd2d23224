package app.callback.listener;

import g.i.a.j.c_2;

public interface EventListener {

    void onEvent(c_2 params);
}
