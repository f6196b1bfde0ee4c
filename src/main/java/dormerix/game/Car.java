package dormerix.game;

import dormerix.app.App;
import dormerix.system.Settings;

/**
 * A car in the race: its speed, the distance and laps it has driven and its boost.
 *
 * @class Car
 */
public final class Car {
    /**
     * Top speed without boost, km/h * 6 * 4096.
     * @property TOP_SPEED
     * @type int
     */
    static final int TOP_SPEED = 160 * 6 * 4096;

    /**
     * Top speed while the boost lasts, the speed bar's full width.
     * @property BOOST_SPEED
     * @type int
     */
    static final int BOOST_SPEED = 170 * 6 * 4096;

    /**
     * Speed gained per ms on the throttle, 40 km/h a second; braking loses twice that.
     * @property ACCELERATION
     * @type int
     */
    static final int ACCELERATION = 40 * 6 * 4096 / 1000;

    /**
     * Laps completed, from 0.
     * @property lap
     * @type int
     */
    public int lap;

    /**
     * Speed, km/h * 6 * 4096.
     * @property speed
     * @type int
     */
    int speed;

    /**
     * Distance driven in the current lap, in mm.
     * @property distance
     * @type long
     */
    long distance;

    /**
     * Boost charge, 0 to 4096 (full).
     * @property boost
     * @type int
     */
    int boost;

    /**
     * Milliseconds the fired boost still lasts.
     * @property boostTime
     * @type int
     */
    int boostTime;

    /**
     * Gives the boost charge, 0 to 4096.
     * @method getBoost
     * @return {int}
     */
    public int getBoost() {
        return boost;
    }

    /**
     * Drives for dt ms: speeds up, brakes, moves on, counts laps and charges the boost while moving.
     * @method drive
     * @param {int} dt
     * @param {boolean} accelerate
     * @param {boolean} brake
     * @param {int} lapLength in mm
     */
    void drive(int dt, boolean accelerate, boolean brake, int lapLength) {
        if (boostTime > 0) {
            boostTime -= dt;
            speed += 3 * ACCELERATION * dt;
        } else if (accelerate) {
            speed += ACCELERATION * dt;
        }
        if (brake) {
            speed -= 2 * ACCELERATION * dt;
        }
        speed = Math.max(0, Math.min(speed, boostTime > 0 ? BOOST_SPEED : TOP_SPEED));
        // km/h * 6 * 4096 to mm per ms: / (6 * 4096) / 3.6.
        distance += (long) speed * dt * 10 / (6 * 4096 * 36);
        while (distance >= lapLength) {
            distance -= lapLength;
            lap++;
        }
        if (speed > 0 && boost < 4096) {
            boost = Math.min(4096, boost + dt * 4096 / 5000);
            if (boost == 4096) {
                GameState.messages.addElement(App.texts.getText(Settings.language, "ID_BOOST_READY"));
            }
        }
    }

    /**
     * Fires a full boost for two seconds, emptying it and its message.
     * @method fireBoost
     */
    void fireBoost() {
        if (boost >= 4096) {
            boost = 0;
            boostTime = 2000;
            GameState.messages.removeAllElements();
        }
    }
}
