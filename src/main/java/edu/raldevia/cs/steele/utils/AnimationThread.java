package edu.raldevia.cs.steele.utils;

/**
 * "AnimationThread" is a thread which invokes the step() method
 * of its target AnimationTarget at a prescribed interval.
 */
class AnimationThread extends Thread {
    protected AnimationTarget target;
    protected int delay;

    AnimationThread (AnimationTarget target, int delay) {
        this.target = target;
        this.delay = delay;
    }

    public void run () {
        Thread.currentThread().setPriority(MIN_PRIORITY);
        for (;;) {
            // The deadline is taken before step(), so step time counts toward the delay. A step
            // slower than the delay gets no sleep at all.
            long stopTime = System.currentTimeMillis() + delay;
            target.step();
            long sleepTime = stopTime - System.currentTimeMillis();
            if (sleepTime > 0) {
                try {
                    Thread.sleep(sleepTime);
                }
                catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
