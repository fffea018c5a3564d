/*
 * Fixed array of seven Level entries built from the triples (n, n+1, n-1) for n from 1 to 7.
 */
package app.tables;

import app.levels.BaseLevel;

public abstract class LevelTable {
    public static final BaseLevel[] LEVELS = {new Level(1, 2, 0), new Level(2, 3, 1), new Level(3, 4, 2), new Level(4, 5, 3), new Level(5, 6, 4), new Level(6, 7, 5), new Level(7, 8, 6)};
}
