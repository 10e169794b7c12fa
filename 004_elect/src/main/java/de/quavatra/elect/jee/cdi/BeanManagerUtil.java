package de.quavatra.elect.jee.cdi;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.spi.Bean;
import jakarta.enterprise.inject.spi.BeanManager;

import java.lang.annotation.Annotation;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Hilfsmethoden für die Verwendung von CDI ausserhalb von managed Beans, d.h., zur expliziten Instanzierung von
 * Instanzen mit entsprechenden Mechanismen.
 *
 */
public class BeanManagerUtil {

    /**
     * Holt den BeanManager der Anwendung per JNDI
     * 
     * @return der BeanManager der Anwendung
     */
    public static BeanManager getBeanManager() {
        try {
            final InitialContext initialContext = new InitialContext();
            // "java:comp/BeanManager" is the standard JNDI name of the CDI BeanManager.
            // NamingException is rethrown unchecked, so callers need no checked handling.
            return (BeanManager) initialContext.lookup("java:comp/BeanManager");
        } catch (NamingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Generischer Helfer, um über den BeanManager eine Bean anhand ihres Namens zu bekommen.
     * 
     * @param <B>
     *            bean-Interface
     * @param name
     *            der CDI-Name des Beans
     * @return erzeugte bean
     */
    @SuppressWarnings("unchecked")
    public static <B> B getBeanByName(final String name) {
        final BeanManager bm = getBeanManager();
        // Takes the first matching bean without ambiguity resolution. An unknown name makes next()
        // throw NoSuchElementException.
        final Bean<B> bean = (Bean<B>) bm.getBeans(name).iterator().next();
        return getBean(bm, bean);
    }

    /**
     * Generischer Helfer, um über den BeanManager eine Bean anhand ihrer Klasse zu bekommen.
     * 
     * @param <B>
     *            bean-Interface
     * @param clazz
     *            Bean Interface Klasse
     * @return erzeugte Bean
     */
    @SuppressWarnings("unchecked")
    public static <B> B getBeanByClass(final Class<B> clazz) {
        final BeanManager bm = getBeanManager();
        // An empty qualifier array means the @Default qualifier. If no bean matches, next() throws
        // NoSuchElementException.
        final Bean<B> bean = (Bean<B>) bm.getBeans(clazz, new Annotation[0]).iterator().next();
        return getBean(bm, bean);

    }

    @SuppressWarnings("unchecked")
    private static <B> B getBean(final BeanManager bm, final Bean<B> bean) {
        final CreationalContext<?> ctx = bm.createCreationalContext(bean);
        // The reference is requested for the bean class, so B must be assignable from that class
        // or the caller's cast fails.
        return (B) bm.getReference(bean, bean.getBeanClass(), ctx);
    }
}
