package com.badlogic.gdx.f.a;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.k;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Stand-in for libGDX's Actor under its obfuscated name: the obfuscated members every actor shares, each handing on
 * to the real Actor member that the implementing class inherits. act (a(float)) and setPosition(x, y) (a(float,
 * float)) live in the classes, which route libGDX's own calls to them.
 */
public interface b_2 {
    void setPosition(float x, float y, int alignment);
    void setX(float x, int alignment);
    void setY(float y, int alignment);
    float getX(int alignment);
    float getY(int alignment);
    void setOrigin(int alignment);
    void setVisible(boolean visible);
    boolean addListener(EventListener listener);
    void addAction(Action action);
    void removeAction(Action action);
    void setTouchable(Touchable touchable);
    void setColor(Color color);
    void setColor(float r, float g, float b, float a);
    boolean remove();
    void clearActions();
    Group getParent();
    float getX();
    float getY();
    float getWidth();
    float getHeight();
    void toFront();
    void toBack();
    void setY(float y);
    void setWidth(float width);
    void setScale(float scale);
    void setRotation(float degrees);
    void setSize(float width, float height);
    Vector2 localToStageCoordinates(Vector2 localCoords);

    default void a(float x, float y, int alignment) { setPosition(x, y, alignment); }
    default void a(float x, int alignment) { setX(x, alignment); }
    default void b(float y, int alignment) { setY(y, alignment); }
    default float a(int alignment) { return getX(alignment); }
    default float b(int alignment) { return getY(alignment); }
    default void c(int alignment) { setOrigin(alignment); }
    default void a(boolean visible) { setVisible(visible); }
    default boolean a(EventListener listener) { return addListener(listener); }
    default void a(Action action) { addAction(action); }
    default void b(Action action) { removeAction(action); }
    default void a(Touchable touchable) { setTouchable(touchable); }
    default void a(Color color) { setColor(color); }
    default void b(float r, float g, float b, float a) { setColor(r, g, b, a); }
    default boolean b() { return remove(); }
    default void d() { clearActions(); }
    default e h() { return (e) getParent(); }
    default float k() { return getX(); }
    default float l() { return getY(); }
    default float m() { return getWidth(); }
    default float n() { return getHeight(); }
    default void x() { toFront(); }
    default void y() { toBack(); }
    default void c(float y) { setY(y); }
    default void d(float width) { setWidth(width); }
    default void f(float scale) { setScale(scale); }
    default void g(float degrees) { setRotation(degrees); }
    default void c(float width, float height) { setSize(width, height); }
    default k b(Vector2 local) {
        Vector2 stage = localToStageCoordinates(local);
        return new k(stage.x, stage.y);
    }
}
