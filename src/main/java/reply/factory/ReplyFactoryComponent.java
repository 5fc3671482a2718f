package reply.factory;

/**
 * Child of DetailComponent for the reply screens; DetailComponent.replyFactoryBuilder() hands out
 * its Builder.
 */
public interface ReplyFactoryComponent {

    interface Builder {
    }
}
