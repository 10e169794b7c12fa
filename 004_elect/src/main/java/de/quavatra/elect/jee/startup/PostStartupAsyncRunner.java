/*
 * Runs every PostStartupAsync bean outside the startup path. createTimer schedules a single timer
 * 5000 ms ahead, and the container then calls handleTimer, which runs each callback and afterwards
 * raises STARTUP_DONE. A failing callback is reported and does not stop the others.
 */
package de.quavatra.elect.jee.startup;

import de.quavatra.elect.jee.exception.SystemExceptionWriter;

import jakarta.annotation.Resource;
import jakarta.ejb.Stateless;
import jakarta.ejb.Timeout;
import jakarta.ejb.Timer;
import jakarta.ejb.TimerConfig;
import jakarta.ejb.TimerService;
import jakarta.ejb.TransactionManagement;
import jakarta.ejb.TransactionManagementType;
import jakarta.inject.Inject;

import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Stateless
@TransactionManagement(TransactionManagementType.BEAN)
public class PostStartupAsyncRunner {

    private static final Logger LOG = LoggerFactory.getLogger(PostStartupAsyncRunner.class);
    private static final long TIMEOUT_IN_MSC = 5000L;

    @Inject
    private transient PostStartupFinder postStartupFinder;
    @Inject
    private transient SystemExceptionWriter systemExceptionWriter;
    @Resource
    private transient TimerService timerService;

    /**
     * Static and JVM-wide; it is false until the first timer run completes and is never reset
     * here.
     */
    public static final AtomicBoolean STARTUP_DONE = new AtomicBoolean(false);

    public void createTimer() {
        LOG.info("Post startup async - create Timer");
        // Passing false makes the timer non-persistent, so it is lost rather than replayed if the
        // server stops before it fires.
        timerService.createSingleActionTimer(TIMEOUT_IN_MSC, new TimerConfig("", false));
        LOG.info("startup async done - timer created");
    }

    @Timeout
    public void handleTimer(Timer timer) {
        LOG.info("Post startup async - timeout");
        for (PostStartupAsync postStartupAsync : postStartupFinder.getPostStartupsAsync()) {
            try {
                postStartupAsync.postStartup();
            }
            catch (Exception e) {
                // The exception is recorded through the system exception writer and the loop
                // continues with the next callback.
                systemExceptionWriter.writeSystemException("PostStartupAsync Fehler: " + postStartupAsync, e);
            }
        }
        // This is set even when some callbacks failed, so it marks completion rather than success.
        STARTUP_DONE.set(true);
        LOG.info("Post startup async - timeout done");
    }
}
